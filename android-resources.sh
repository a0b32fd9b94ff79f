#!/usr/bin/env bash
# Maven has no unpacker for Android's .aar libraries, nor a step that makes R: the build runs this in target/.
# Unpacks each aar (the app's in aars/, Robolectric's own in test-aars/), puts their classes on the classpath,
# makes R and the resource apk with aapt, and tells Robolectric where the manifest and resources are.
# Usage: android-resources.sh PROJECT_DIR FRAMEWORK_RES_APK
set -euo pipefail
project=$1
framework=$2
for aar in aars/*.aar test-aars/*.aar; do
  rm -rf "${aar%.aar}"
  unzip -qo "$aar" -d "${aar%.aar}"
done
for dir in aars/*/; do unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; done
for dir in test-aars/*/; do unzip -qo "$dir/classes.jar" -d test-classes -x 'META-INF/*'; done

resources=()
packages=
for dir in aars/*/; do
  if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$project/src/main/AndroidManifest.xml" -S "$project/src/main/res" \
  "${resources[@]}" -I "$framework" --extra-packages "${packages#:}" -J generated-sources/r -F resources.ap_

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=galleto.dainik.rashifal\n' \
  "$project/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
