#!/usr/bin/env bash
# Turn the AARs that maven-dependency-plugin copied into target/aar/{main,test}/*.aar into
# something javac, kotlinc, Surefire and Robolectric can use:
#   1. unzip each AAR into target/aar/<scope>/<name>/ (classes.jar, libs/*.jar, res/, AndroidManifest.xml)
#   2. extract the classes of main AARs into target/classes, of test AARs into target/test-classes
#   3. fix-aar-res.py rewrites what only aapt2 understands; aapt (Debian, linked against framework-res.apk of API 29): R.java for the app package, then gen-lib-r.py
#      R.java for every library package (its R.txt, the app's values), into target/generated-sources/aapt, resource table into target/resources.ap_
#   4. target/src-main: links to every source of src/main/java and stubs/lib except the files that README.md's
#      section "Left out of the build" names (a `path/File.kt` in backticks, relative to src/main/java; a name
#      that is no file, or a file named twice, fails the build)
#   5. target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where
#      the manifest and the resource table are
# Needs: bash, unzip, python3, aapt, android-framework-res (apt-get install aapt android-framework-res unzip).
# Usage: android-prep.sh <project basedir> <build dir> <app package>
set -euo pipefail
B=$1; T=$2; APP_PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt

unpack() {  # $1 = scope dir, $2 = classes dest
  local aar d
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
      touch "$d"
    fi
  done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

# aapt: only when a resource, the manifest or the set of AARs changed
STAMP=$T/aapt.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$B/src/main/res" "$MANIFEST" "$T/aar/main" -newer "$STAMP" -print -quit)" ]; then
  # DataBinding layouts (<layout> roots) become the plain tagged layouts that the binding classes read
  python3 "$B/tools/binding-layouts.py" "$B/src/main/res" "$T/res-main"
  res=(-S "$T/res-main" -S "$T/aapt-extra-res")
  for d in "$T"/aar/main/*/; do
    [ -d "$d/res" ] && res+=(-S "${d%/}/res")
  done
  python3 "$B/tools/fix-aar-res.py" "$T/aapt-extra-res" "$T"/aar/main/*/res
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK" "${res[@]}" \
    --min-sdk-version 21 --target-sdk-version 34 \
    -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_"
  python3 "$B/tools/gen-lib-r.py" "$T/R.txt" "$GEN" "$T"/aar/main/*/
  # ActivityMainBindingImpl also imports com.gartebex.radiomg.somafm.R: the same values under that package
  mkdir -p "$GEN/com/gartebex/radiomg/somafm"
  sed 's/^package com\.gartebex\.radiomg;/package com.gartebex.radiomg.somafm;/' "$GEN/com/gartebex/radiomg/R.java" \
    > "$GEN/com/gartebex/radiomg/somafm/R.java"
  touch "$STAMP"
fi

rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -rs "$B/src/main/java/." "$B/stubs/lib/." "$T/src-main/"
awk '/^## /{p = /^## Left out of the build/} p' "$B/README.md" | grep -o '`[^`]*\.\(kt\|java\)`' | tr -d '`' |
  while read -r f; do
    [ -e "$T/src-main/$f" ] || { echo "README.md, Left out of the build: $f is no file of src/main/java or stubs/lib (or is named twice)" >&2; exit 1; }
    rm -f "$T/src-main/$f"; done

# The start saves a screenshot where Robolectric's native graphics runs (its runtime ships for x86_64 Linux)
mkdir -p "$T/test-classes/com/gartebex/radiomg/host"
if [ "$(uname -s)-$(uname -m)" = Linux-x86_64 ]; then mode=NATIVE; else mode=LEGACY; fi
echo "graphicsMode=$mode" > "$T/test-classes/com/gartebex/radiomg/host/robolectric.properties"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
