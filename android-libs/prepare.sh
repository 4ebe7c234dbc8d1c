#!/usr/bin/env bash
# Unzips each AAR that Maven copied to $1/aar: its classes go to $1/classes, its res and manifest
# to $1/aar-x/<name>.  Then Debian's aapt makes R.java for the app and for every library package
# ($1/generated-sources/r) and the resources package that Robolectric loads ($1/resources.ap_).
# $2 is the app's src/main (AndroidManifest.xml, res, assets).
set -euo pipefail
target=$1
main=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-x/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # this aapt does not know <id name=".."/>; the same id as an <item> is read alike
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -I "$framework" \
  -S "$main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# Robolectric finds the app's binary resources through this file on the test class path.
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$main/assets
android_custom_package=love.photo.frame.editor
PROPS
