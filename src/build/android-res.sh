#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources).
#  - puts classes.jar (and libs/*.jar) of every unpacked AAR into target/classes
#  - runs Debian's aapt (v1, Android 10) over app res + every AAR's res:
#      R.java for the app package AND every library package (--extra-packages)
#      target/resources.ap_ (binary resources for Robolectric)
#  - writes com/android/tools/test_config.properties into target/test-classes
# Skips all work when nothing changed, and only rewrites R.java files whose content changed,
# so a second `mvn test` does not recompile the app.
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build dir}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
RES="$BASEDIR/src/main/res"
ASSETS="$BASEDIR/src/main/assets"
AARS="$TARGET/aar"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
STAMP="$TARGET/android-res.stamp"
TEST_CONFIG="$TARGET/test-classes/com/android/tools/test_config.properties"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$GEN" "$(dirname "$TEST_CONFIG")" "$AARS"

# test_config.properties: what the Android Gradle Plugin would generate for unit tests
cat > "$TEST_CONFIG.tmp" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
if ! cmp -s "$TEST_CONFIG.tmp" "$TEST_CONFIG"; then mv "$TEST_CONFIG.tmp" "$TEST_CONFIG"; else rm -f "$TEST_CONFIG.tmp"; fi

# 0. unzip each AAR listed by dependency:build-classpath into target/aar/<artifactId>-<version>/
AAR_DIRS=()
IFS=':' read -r -a AAR_FILES <<< "$(cat "$TARGET/aars.txt" 2>/dev/null || true)"
for aar in "${AAR_FILES[@]}"; do
  [ -n "$aar" ] || continue
  d="$AARS/$(basename "$aar" .aar)"
  if [ ! -f "$d/.unzipped" ] || [ "$aar" -nt "$d/.unzipped" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # AAPT2-only syntax that aapt v1 rejects, rewritten to the aapt v1 equivalent:
    #  - a format on a framework attr inside <declare-styleable> (AAPT2 ignores it):
    #      values.xml:339: error: Attribute "android:alpha" has already been defined
    #  - the <id name="x"/> shorthand:  values.xml:3: error: Found tag id where item is expected
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
      #  - forward references to ids declared later (AAPT2 resolves them, aapt v1 does not):
      #      layout/material_clock_period_toggle.xml:18: error: Error: No resource found that matches
      #      the given name (at 'checkedButton' with value '@id/material_clock_period_am_button').
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.unzipped"
  fi
  AAR_DIRS+=("$d")
done

# up-to-date check: inputs = app res/manifest/assets, the set of AARs, this script
AAR_LIST="${AAR_DIRS[*]:-}"
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ "$(cat "$STAMP")" = "$AAR_LIST" ] \
   && [ -z "$(find "$RES" "$MANIFEST" "$ASSETS" "$AARS" "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"
  exit 0
fi

# 1. AAR classes -> target/classes (kept out of the compiler's incremental bookkeeping: javac only
#    deletes files it created itself). Changing/removing an AAR version needs `mvn clean`.
for d in "${AAR_DIRS[@]}"; do
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$CLASSES"
  done
done

# 2. aapt: app res first (highest priority), then each AAR's res as overlays
S_ARGS=(-S "$RES")
PKGS=()
for d in "${AAR_DIRS[@]}"; do
  if [ -d "$d/res" ]; then S_ARGS+=(-S "$d/res"); fi
  # a library needs its own R class only if it has symbols (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")

TMPGEN="$TARGET/aapt-gen.tmp"
rm -rf "$TMPGEN"; mkdir -p "$TMPGEN"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$TMPGEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$APK.tmp"
{ set +x; } 2>/dev/null
mv "$APK.tmp" "$APK"

# 3. copy only changed R.java files so javac's stale-source check stays quiet
(cd "$TMPGEN" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$TMPGEN/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$TMPGEN/$f" "$GEN/$f"; fi
done
rm -rf "$TMPGEN"
printf '%s' "$AAR_LIST" > "$STAMP"
echo "android-res: $(echo "$AAR_LIST" | wc -w) AARs, R packages: ${EXTRA:-none}"
