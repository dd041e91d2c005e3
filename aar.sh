#!/bin/bash
# Puts the classes of the AARs that Maven copied to target/aar on the class path, and makes R and
# the resource apk that Robolectric reads with aapt.
set -e
cd target
mkdir -p classes r test-classes/com/android/tools
res= pkgs=
for f in aar/*.aar; do
  a=${f%.aar}
  unzip -qo "$f" -d "$a"
  unzip -qo "$a/classes.jar" -d classes
  [ -d "$a/res" ] && res="$res -S $a/res"
  [ -s "$a/R.txt" ] && pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J r -F app.ap_
printf 'android_resource_apk=%s/app.ap_\nandroid_merged_manifest=%s/../src/main/AndroidManifest.xml\nandroid_custom_package=com.lanrilin.watchandearn\n' \
  "$PWD" "$PWD" > test-classes/com/android/tools/test_config.properties
