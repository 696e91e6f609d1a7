#!/usr/bin/env bash
# Makes R for the app and its libraries, and the resource APK that Robolectric loads.
# $1: the build directory (target by default).
set -e
cd "$(dirname "$0")"
T="${1:-$PWD/target}"
# aapt (unlike aapt2) refuses two libraries' clashing attribute formats: align the copies.
sed -i -E 's/<attr format="[a-z|]+" name="(android:[A-Za-z]+)"\/>/<attr name="\1"\/>/g' "$T/aar/constraintlayout/res/values/values.xml"
sed -i 's/<attr format="boolean" name="shimmer_auto_start"\/>/<attr format="boolean|reference" name="shimmer_auto_start"\/>/' "$T/aar/shimmer/res/values/values.xml"
S=(); P=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.renlenia.ssd
P
