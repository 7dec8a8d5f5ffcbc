#!/bin/bash
# Links the app's resources with those of every unpacked AAR through Debian's aapt: writes the R
# classes, the resource file that Robolectric reads and its test_config.properties, and puts the
# AARs' classes on the class path.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES=() PKGS=com.xl.apps.offline.english.dictionary:com.xl.libs.ads:com.xl.libs.iap
for f in $T/aars/*.aar; do
  aar=${f%.aar}
  [ -d "$aar" ] || unzip -qo "$f" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  [ -d "$aar/res" ] && RES+=(-S "$aar/res")
  PKGS+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.xl.apps.offline.dictionary
PROPS
