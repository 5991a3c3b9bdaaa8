#!/usr/bin/env bash
# As Gradle would: unpacks the AARs' classes and links their resources with the app's.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
res=(-S src/main/res) packages=
for aar in "$t"/dependency/*.aar; do
    d=${aar%.aar}
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res") && packages+=:$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -c10-)
done
mkdir -p "$t/r" "$t/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -J "$t/r" -F "$t/resources.ap_" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$t/resources.ap_" > "$t/classes/com/android/tools/test_config.properties"
