#!/usr/bin/env bash
# Build step run by Maven (generate-sources): prepares what the Android Gradle plugin would.
#  1. copies src/main/java, less the files listed in src/build/held-out.txt, into target/build-src
#  2. unpacks the AARs that maven-dependency-plugin copied: classes onto the class path, res kept
#  3. rewrites two aapt2-only forms in the AARs' values for Debian's aapt (v1)
#  4. aapt: R.java for the app and every library package, and the resource APK Robolectric reads
#  5. aidl: Java from src/main/aidl
set -euo pipefail
pkg="$1"
base=$(cd "$(dirname "$0")/../.." && pwd)
t="$base/target"
cd "$base"

# 1. sources less the held-out list
rm -rf "$t/build-src"; mkdir -p "$t/build-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$t/all-src.txt"
grep -v '^\s*#' src/build/held-out.txt | sed '/^\s*$/d' | sort > "$t/held-out.sorted"
comm -23 "$t/all-src.txt" "$t/held-out.sorted" > "$t/build-src.txt"
(cd src/main/java && xargs -r -d '\n' -a "$t/build-src.txt" cp --parents -t "$t/build-src")

# 2. AARs
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      # 3. aapt v1 forms
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
          -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g'
        # aapt v1 needs an id declared before a layout refers to it
        find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      fi
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
}
# classes of earlier builds go: a held-out file's stale class would hide its absence from the compilers
rm -rf "$t/classes" "$t/kotlin-classes" "$t/test-classes"
mkdir -p "$t/classes" "$t/test-classes"
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"

# 4. aapt
res_args=(-S src/main/res)
extra=()
for d in "$t"/aar/main/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && extra+=("$p")
  fi
done
mkdir -p "$t/generated-sources/aapt"
# the app's R is also written for the packages of its own library (hxjsbridge) and of the IM kit stand-in
extra+=(com.example.hxjsbridgelibary io.rong.imkit)
extra_list=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra_list" \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_"

# 5. aidl
mkdir -p "$t/generated-sources/aidl"
if [ -d src/main/aidl ]; then
  find src/main/aidl -name '*.aidl' -print0 | xargs -0 -r -n1 aidl -Isrc/main/aidl -o"$t/generated-sources/aidl"
fi
