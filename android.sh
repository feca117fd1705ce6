#!/usr/bin/env bash
# Android's part of the build, run by Maven in generate-sources:
#  1. unpacks each AAR that Maven copied to target/aar: its classes.jar onto target/classes, its res/
#     for aapt (Debian's aapt is aapt1, which reads less than the aapt2 that AARs are made for);
#  2. runs aapt: R.java for the app and every package whose R the code names, and the resource APK
#     that Robolectric loads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes
res=(); pkgs=(com.calsalix.lib_restart com.calsalix.lib_trackz com.hhjz.pdlib)
for f in $t/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    # aapt1 wants ids declared as items, framework attributes declared without a format, and an
    # id defined (@+id) where a layout first names it
    sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$d"/res/values*/*.xml 2>/dev/null || true
    sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true
    res+=(-S "$d/res"); pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
