#!/usr/bin/env bash
# The Android build steps that Maven lacks (run by pom.xml in generate-sources): jetify SmartRefreshLayout's AARs,
# unpack every AAR and put its classes on the class path, compile the app's and the libraries' resources with aapt
# into target/app.ap_ with R.java for every package, and hand the resource table to Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/aars/$name"
  [ -d "$out" ] && continue
  case "$name" in refresh-*)
    java -cp "$T/jetifier/*" tools/Jetify.java "$aar" "$T/$name-jetified.aar" >/dev/null
    aar="$T/$name-jetified.aar";;
  esac
  unzip -q -o "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  # aapt v1 wants <item type="id"> where newer tools write <id>
  if [ -d "$out/res" ]; then
    grep -rl '<id name=' "$out/res" --include='*.xml' | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true
  fi
done
res=(-S src/main/res)
pkgs=()
for out in "$T"/aars/*/; do
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res+=(-S "$out/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garlazo.trainingbase.school
PROPS
