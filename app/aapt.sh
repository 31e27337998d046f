#!/bin/sh
# Generates R.java (the app's package, the framework's and every served AAR package that reads its
# own R) and resources.ap_ with Debian's aapt. The app's res/ comes first and wins over the AARs'.
set -e
out=$1
libs=../libs/target
res="-S ../src/main/res"
pkgs="com.cylarix.frameworks:com.easemob.redpacketui"
for d in $libs/res/*; do res="$res -S $d/res"; done
for m in $libs/aar/*/AndroidManifest.xml; do
  if [ -s "$(dirname $m)/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -n 1)"
  fi
done
mkdir -p $out/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -J $out/generated-sources/r -M ../src/main/AndroidManifest.xml \
  $res -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -F $out/resources.ap_
