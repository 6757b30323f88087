#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aars and links the app's resources with theirs
# (and the app's assets) through Debian's aapt: com.coughtracker.R and each library's R go to
# TARGET/generated-sources/r, the linked resources to TARGET/resources.ap_, where Robolectric
# finds them.
# Usage: link.sh TARGET APP_MAIN FRAMEWORK_RES
set -euo pipefail
target=$1 main=$2 framework=$3
classes=$target/classes
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$classes/com/android/tools"
res=() packages=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt takes ids only in the <item type="id"> form
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # nor forward references to ids, nor an attribute twice in one styleable
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    python3 "$(dirname "$0")/dedupe-attrs.py" "$dir/res"
    res+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
assets=()
if [ -d "$main/assets" ]; then assets=(-A "$main/assets" -0 tflite); fi
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.coughtracker\n' "$target/resources.ap_" "$main/AndroidManifest.xml" \
  > "$classes/com/android/tools/test_config.properties"
# ColorStateListInflaterCompat reads ColorStateListItem_android_lStar: the same value as lStar here
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
