#!/usr/bin/env bash
# Unpacks every AAR that Maven copied (its classes onto the class path), then makes the R classes
# and the resource apk with Debian's aapt, and the test_config.properties that Robolectric reads.
# Usage: aapt.sh AARS_DIR CLASSES_DIR TEST_CLASSES_DIR
set -e
aars=$1 classes=$2 testclasses=$3
top=$(pwd)
res=(-S src/main/res) pkgs=()
cd "$aars"
for aar in *.aar; do
  d=${aar%.aar}
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$aars/$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
cd "$top"
mkdir -p target/generated-sources/r "$testclasses/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.norretra.work91_guangzhou\n' \
  "$top/src/main/AndroidManifest.xml" "$top/target/resources.ap_" > "$testclasses/com/android/tools/test_config.properties"
