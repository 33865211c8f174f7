#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources phase) after
# maven-dependency-plugin has copied every <type>aar</type> dependency
# into target/aar-files/.
#  0. unzips each aar into target/aars/<artifact>/;
#  1. puts each aar's classes.jar (and libs/*.jar) into target/classes so javac and
#     surefire see them;
#  2. runs Debian's aapt over the app's res/ plus every library res/ dir
#     -> target/generated-sources/r/**/R.java (app + every library package)
#     -> target/resources.ap_ (binary manifest + resources.arsc + compiled res)
set -euo pipefail
basedir=${1:?basedir}; builddir=${2:?builddir}
aars="$builddir/aars"
classes="$builddir/classes"
gen="$builddir/generated-sources/r"
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

# unzip is ~10x faster than one `jar xf` JVM per archive; jar (JDK) is the fallback
if command -v unzip >/dev/null; then unzip_to() { unzip -qo "$1" -d "$2"; }
else unzip_to() { (cd "$2" && jar xf "$1"); }; fi
mkdir -p "$classes" "$gen"
rm -rf "$aars"; mkdir -p "$aars"
for f in "$builddir"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$aars/$n"; unzip_to "$f" "$aars/$n"
done
# aapt 1 rejects the short form <id name="x"/> in library values ("Found tag id where
# item is expected"): rewrite it to the long form <item type="id" name="x"/>.
find "$aars" -path '*/res/values*/*.xml' -print0 | xargs -0 -r \
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
res_args=(-S "$basedir/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip_to "$j" "$classes"
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# Newer AndroidX libraries reference framework attributes that the API-29 framework-res.apk
# used with aapt -I does not define (core >= 1.7: android:lStar in declare-styleable
# ColorStateListItem). Rename each such attribute to an app attribute "android_NAME": aapt
# then still generates the R.styleable.<Styleable>_android_NAME field that the library code uses.
compat="$builddir/compat-res"; rm -rf "$compat"
missing=$(comm -23 \
  <(grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$aars"/*/res/values*/ 2>/dev/null | sed -E 's/^name="android:(.*)"$/\1/' | sort -u) \
  <(aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#^android:attr/##' | sort -u))
if [ -n "$missing" ]; then
  mkdir -p "$compat/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for a in $missing; do
      echo "  <attr name=\"android_$a\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>"
      find "$aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e "s#name=\"android:$a\"#name=\"android_$a\"#g" -e "s#[[:space:]]android:$a=\"[^\"]*\"##g"
    done
    echo '</resources>'; } > "$compat/values/compat_attrs.xml"
  res_args+=(-S "$compat")
  echo "aapt: renamed framework attrs unknown to API 29: $(echo $missing)"
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$builddir/resources.ap_"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for the app + ${#pkgs[@]} library packages"
