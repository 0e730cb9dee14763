#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling. It does the Android part of the build with Debian's
# aapt2: puts the AARs' classes on the class path, links the app's and the AARs' resources into one
# resource apk for Robolectric, generates the libraries' R classes from that link, keeps the ids of
# src/main/java/com/zalmeza/mc/R.java, and writes Robolectric's test_config.properties.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/compiled $t/generated-sources/r $t/lstar
mkdir -p $t/aar $t/compiled $t/generated-sources/r $t/lstar/res/values $t/classes $t/test-classes/com/android/tools

packages=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$t/aar/$name"
    for jar in "$t/aar/$name"/classes.jar "$t/aar/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    if [ -n "$(ls -A "$t/aar/$name/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "$t/aar/$name/res" -o "$t/compiled/$name.zip"
    fi
    if [ -s "$t/aar/$name/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$t/aar/$name/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done

# androidx.core uses android:attr/lStar (API 31), which Debian's framework-res.apk (API 29) lacks:
# a one-attribute framework package gives it its id in android-all 15.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
    > $t/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
    > $t/lstar/res/values/values.xml
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -F $t/lstar/lstar.apk

# An R class's fields as "type/name 0xid"; a style field stands for the resource with dots for
# underscores.
r_fields() {
    sed -n -e 's/.*static final class \([a-z]*\) .*/class \1/p' \
        -e 's/.*static \(final \)\{0,1\}int \([A-Za-z0-9_]*\) *= *\([0-9a-fx]*\);.*/\2 \3/p' "$1" |
        awk '$1 == "class" { type = $2; next }
             { name = $1; if (type == "style") gsub(/_/, ".", name)
               printf ($2 ~ /^0x/ ? "%s/%s %s\n" : "%s/%s 0x%08x\n"), type, name, $2 }'
}
app_r=src/main/java/com/zalmeza/mc/R.java
r_fields $app_r | sed 's/^\([^ ]*\) /com.zalmeza.mc:\1 = /' > $t/stable-ids.txt

aapt2 compile --dir src/main/res -o $t/compiled-app.zip
aapt2 link -o $t/resources.apk -I $framework -I $t/lstar/lstar.apk \
    --manifest src/main/AndroidManifest.xml -A src/main/assets \
    $t/compiled/*.zip -R $t/compiled-app.zip --auto-add-overlay \
    --stable-ids $t/stable-ids.txt \
    --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The app keeps its own R.java: the linked table must give each of its resources the same id.
linked_r=$t/generated-sources/r/com/zalmeza/mc/R.java
awk 'NR == FNR { id[$1] = $2; next } ($1 in id) && id[$1] != $2 { print "R.java gives " $1 " " id[$1] ", the table " $2; bad = 1 }
     END { exit bad }' <(r_fields $app_r) <(r_fields $linked_r)
rm $linked_r

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.zalmeza.mc
EOF
