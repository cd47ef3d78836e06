#!/bin/sh
# Unpacks the AARs in target/aars into target/classes, and makes R and the resource APK that
# Robolectric reads (target/app.apk) with Debian's aapt from src/main/res and each AAR's res/.
set -e
res= pkgs=
mkdir -p target/classes target/generated-sources/r
for aar in target/aars/*.aar; do
  d=${aar%.aar}
  mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$aar")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd target/classes && jar xf "../../$j")
  done
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.apk
