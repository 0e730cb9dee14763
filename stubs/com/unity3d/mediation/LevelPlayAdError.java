// Stand-in for the LevelPlay ad SDK, which no registry serves; see README.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
