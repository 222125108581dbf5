#!/usr/bin/env bash
# Android side of the Maven build, run by maven-antrun-plugin in generate-sources (from ${basedir}).
# In:  target/aars/main/*.aar and target/aars/test/*.aar (maven-dependency-plugin copy-dependencies),
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets.
# Out: AAR classes unpacked into target/classes (main AARs) and target/test-classes (test-only AARs);
#      target/generated-sources/aapt/**/R.java for the app package and every AAR package;
#      target/android/resources.ap_ (compiled resources + assets) for Robolectric;
#      target/test-classes/com/android/tools/test_config.properties.
# Needs: aapt, android-framework-res, unzip (apt-get install aapt android-framework-res unzip).
set -euo pipefail

APP_PACKAGE=${APP_PACKAGE:-com.cscm.union}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${FRAMEWORK_API:-29}   # API level of $FRAMEWORK: Debian's framework-res.apk is Android 10
T=target
B=$PWD

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/android" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/android/assets" "$T/generated-sources/aapt" "$T/classes" \
         "$T/test-classes/com/android/tools"

# 1. Unpack every AAR; put classes.jar (and libs/*.jar) on the class path by unzipping them into
#    target/classes or target/test-classes, which javac, kotlinc and surefire all see.
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
  done
  rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
done

# 2. Library resources: copy each AAR's res/, drop folders for API levels above the framework's
#    (values-v31 etc. name @android: resources that Debian's API 29 framework-res lacks), and rewrite
#    the aapt2-only syntax that aapt v1 rejects:
#    <id name=".."/>                              ->  <item type="id" name=".."/>
#    <attr name="android:x" format=".."/> in a styleable  ->  <attr name="android:x"/>
#    <dimen name="..">30%</dimen>                 ->  <item type="dimen" format="fraction" ...>
#    "@id/x" forward references in layouts        ->  "@+id/x"
#    <macro name="m">v</macro> (material >= 1.7)  ->  v put where @macro/m is used
resdirs=()
packages=()
for dir in "$T"/aar/main/*; do
  [ -d "$dir" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$dir/res-aapt1"
    for q in "$dir"/res-aapt1/*-v[0-9]*; do
      if [ -d "$q" ] && [ "${q##*-v}" -gt "$FRAMEWORK_API" ]; then rm -rf "$q"; fi
    done
    find "$dir/res-aapt1" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$dir/res-aapt1" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # aapt2's <macro name="m">value</macro>: put the value where @macro/m is used, drop the macro
    if grep -q '<macro name=' "$dir"/res-aapt1/values*/*.xml 2>/dev/null; then
      grep -h -o '<macro name="[^"]*">[^<]*</macro>' "$dir"/res-aapt1/values*/*.xml \
        | sed -E -e 's#[&~]#\\&#g' -e 's#<macro name="([^"]*)">([^<]*)</macro>#s~@macro/\1([^a-zA-Z0-9_]|$)~\2\\1~g#' > "$dir/macros.sed"
      find "$dir/res-aapt1" -name '*.xml' -exec sed -i -E -f "$dir/macros.sed" -f "$dir/macros.sed" -e '/<macro name=/d' {} +
    fi
    resdirs+=(-S "$dir/res-aapt1")
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$T/android/assets/"; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/android/assets/"; fi

app_res=()
if [ -d src/main/res ]; then app_res=(-S src/main/res); fi

# 3. One aapt run: R.java for the app package, and the resources apk with the assets.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${app_res[@]}" "${resdirs[@]}" \
  -A "$T/android/assets" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" \
  -F "$T/android/resources.ap_"

# 3b. R classes for the library packages (their classes.jar files read e.g. androidx.appcompat.R$attr):
#     a subclass of each of the app's R classes, so all packages share the app's numbers; a static
#     field read through a subclass resolves to the superclass's field (JVMS 5.4.3.2).
R_APP="$T/generated-sources/aapt/${APP_PACKAGE//.//}/R.java"
types=$(sed -n 's/^    public static final class \([a-z_]*\) {.*/\1/p' "$R_APP")
sed -i 's/^    public static final class /    public static class /' "$R_APP"
# The app's own code also reads R through these packages (loan and formula keep their hand-written R,
# whose numbers res/values/public.xml pins).
packages+=(com.jallenia.walke com.kwad.sdk com.qq.e com.ralterix.android.tools.netlib
           com.ralterix.android.tools.conversion com.ralterix.android.tools.base)
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  d="$T/generated-sources/aapt/${pkg//.//}"; mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $APP_PACKAGE.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done

# 4. Robolectric's build-system config (read from the test class path). Robolectric 4.18.1 reads
#    these three keys only; assets are served from the resources apk (aapt -A above).
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/android/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res: $(printf '%s\n' "${packages[@]}" | sort -u | wc -l) library packages, R.java + $T/android/resources.ap_ written"
