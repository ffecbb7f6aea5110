#!/usr/bin/env bash
# Android part of the build, run by Maven (exec-maven-plugin) in generate-sources:
# unpacks the AARs that copy-dependencies put in TARGET/aars (classes into the class output, test-only AARs into the
# test class output), makes R for the app and every library package with Debian's aapt, packs the resources into
# TARGET/resources.ap_ and writes Robolectric's test_config.properties.
set -euo pipefail
T=$(mkdir -p "$1" && cd "$1" && pwd)
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-classes" "$T/generated-sources/r" "$T/aar-x"
res=() pkgs=()
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar) d="$T/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d.tmp" && unzip -qo "$aar" -d "$d.tmp"
    # what aapt v1 refuses in library resources
    find "$d.tmp/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} + 2>/dev/null || true
    find "$d.tmp/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
    mv "$d.tmp" "$d"
  fi
  case "$aar" in
    */test-aars/*) [ -f "$T/aars/$n.aar" ] || unzip -qo "$d/classes.jar" -d "$T/test-classes" ;;
    *) for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"; done
       if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
         res+=(-S "$d/res"); pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
       fi ;;
  esac
done
cp -r "$T/aar-classes/." "$T/classes/"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FW" -S "$B/src/main/res" "${res[@]}" \
  "${assets[@]}" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.draririo.format.converter.motion.avi.format.compressor
PROPS
