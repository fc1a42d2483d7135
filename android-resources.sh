#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aar/*.aar. Needs: apt-get install aapt android-framework-res unzip
#  0. src/main/java less the files named in excluded-files.txt -> target/src-included (the source root)
#  1. each AAR's classes.jar + libs/*.jar is unzipped into target/classes
#  2. aapt v1 compiles app res + AAR res against framework-res.apk (API 29) into
#     R.java for the app, EXTRA_PKGS and every AAR package   -> target/generated-sources/r
#     a resources APK (for Robolectric, test_config.properties) -> target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")"
T=target
EXTRA_PKGS="com.zalnono.f1.mobile com.zalnono.f1.tv com.bitmovin.player com.bitmovin.player.core com.evnono.tiledmediasdk"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/src-included && mkdir -p $T/src-included
(cd src/main/java && find . -type f | sed 's#^\./##' | grep -vxF -f <(sed -e 's#^src/main/java/##' -e '/^\s*$/d' -e '/^#/d' ../../../excluded-files.txt) \
  | tar -cf - -T - | tar -xf - -C ../../../$T/src-included)

# aapt v1 + API 29 cannot digest some aapt2-era resource syntax and API 30+ attributes: rewrite them in a copy
sanitize() {
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<attr name="android:lStar"\/>/d' -e '/<item name="android:lStar">/d' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -E -e 's#"@id/#"@+id/#g' -e 's# android:lStar="[^"]*"##g' {} +
}

X=$T/aar-unpacked
rm -rf $X $T/res-app $T/generated-sources/r
mkdir -p $X $T/classes $T/generated-sources/r
cp -r src/main/res $T/res-app && sanitize $T/res-app
res=(-S $T/res-app); pkgs=($EXTRA_PKGS)
for a in $T/aar/*.aar; do
  d=$X/$(basename "$a" .aar)
  unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then sanitize "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F $T/resources.ap_
# aapt's javadoc is ~80% of R.java's bytes: drop it to halve javac time
find $T/generated-sources/r -name R.java -exec sed -i '/^\s*\/\*\*/,/\*\//d' {} +
# sanitize dropped android:lStar (API 31), yet androidx.core's ColorStateListInflaterCompat reads
# ColorStateListItem_android_lStar: point that field at the app-namespace lStar entry beside it
find $T/generated-sources/r -name R.java -exec sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
rm -rf $T/aar
