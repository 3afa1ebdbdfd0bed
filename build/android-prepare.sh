#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the Android libraries' classes on the classpath, links the
# resources with aapt against Debian's framework-res.apk, writes R and Robolectric's test config,
# and lays out the first-commit sources that are in the build (all but build/excluded-sources.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.qx.shootingplusv5application
OWN_PACKAGES=com.qx.usb   # packages of the app's own code that import their own R

# 1. Sources in the build
rm -rf "$T/included-sources"
mkdir -p "$T/included-sources"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  awk 'NR == FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") ex[$0] = 1; next }
       { out = ($0 in ex); p = $0
         while (!out && sub(/[^\/]*\/?$/, "", p) && p != "") if (p in ex) out = 1
         if (!out) print }' build/excluded-sources.txt - |
  while read -r f; do
    mkdir -p "$T/included-sources/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/included-sources/$f"
  done

# 2. Library classes: each AAR's classes.jar and libs/*.jar (those still on android.support jetified)
for file in "$T"/aar-files/*.aar; do
  dir="$T/aar/$(basename "$file" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done
if [ ! -f "$T/lib-classes/.done" ]; then
  rm -rf "$T/lib-classes"; mkdir -p "$T/lib-classes"
  JETIFIER_CP=$(ls "$T"/jetifier/*.jar | tr '\n' ':')
  for aar in "$T"/aar/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] || continue
      if [ "$(unzip -p "$jar" | grep -acE "android/support/v4/(view/NestedScrolling|app/FragmentActivity)")" != 0 ]; then
        java -cp "$JETIFIER_CP" build/Jetify.java "$jar" "$jar.jetified"
        jar="$jar.jetified"
      fi
      unzip -qo "$jar" -d "$T/lib-classes"
    done
  done
  touch "$T/lib-classes/.done"
fi
mkdir -p "$T/classes" "$T/test-classes"
cp -ru "$T/lib-classes/." "$T/classes/"
for file in "$T"/aar-files-test/*.aar; do
  [ -f "$file" ] && unzip -qo "$file" classes.jar -d "$T/aar-test" && unzip -qo "$T/aar-test/classes.jar" -d "$T/test-classes"
done

# 3. Resources: the app's res/ and every AAR's res/, linked by aapt 1. Two rewrites of library
#    values files on copies: <id name=x/> is aapt2-only, and aapt 1 refuses to re-declare a
#    framework attribute with a format.
RES_ARGS=(-S src/main/res)
PACKAGES=$OWN_PACKAGES
rm -rf "$T/aar-res"
for aar in "$T"/aar/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  mkdir -p "$T/aar-res/$name"
  cp -r "$aar/res" "$T/aar-res/$name/res"
  find "$T/aar-res/$name/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[^/]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="(android:[^"]*)"/>|<attr name="\1"/>|g' \
    -e 's|<attr name="(android:[^"]*)" format="[^"]*"/>|<attr name="\1"/>|g' {} +
  RES_ARGS+=(-S "$T/aar-res/$name/res")
  PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
done
ASSETS=src/main/assets
[ -d "$ASSETS" ] || { ASSETS="$T/empty-assets"; mkdir -p "$ASSETS"; }
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" -A "$ASSETS" --extra-packages "$PACKAGES" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

# 4. Robolectric loads the linked resources through this file on the test classpath
CONFIG="$T/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CONFIG"
cat > "$CONFIG/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$ASSETS
android_custom_package=$APP_PACKAGE
PROPS
