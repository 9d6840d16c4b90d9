#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# 1. Unpacks every AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) go into
#    target/classes, which is on the compile and test class path; its res/ goes to aapt.
# 2. Runs Debian's aapt over src/main/res and the AARs' res against framework-res.apk: it writes
#    R.java for the app packages and for every AAR's package, and the resources apk Robolectric loads.
# 3. Writes R2 (the same ids, for ButterKnife) and Robolectric's test_config.properties.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
app_pkg=com.pelvivel.jk.weabxzl
extra_pkgs=(com.pelvivel.jk.shell)
framework=/usr/share/android-framework-res/framework-res.apk
aapt_bin=$(command -v aapt || true)
if [ -z "$aapt_bin" ] || [ ! -f "$framework" ]; then
  echo "android-resources: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1
fi
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$t/classes"
    for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -qq -o "$j" -d "$t/classes"; done
    # aapt 1 rejects format= on android: attributes inside declare-styleable
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 |
        xargs -0 -r sed -i -E -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g'
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra_pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
assets_args=(); [ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")
pkgs=$(printf '%s\n' "${extra_pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
"$aapt_bin" package -f -m --auto-add-overlay --no-version-vectors \
  -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" ${assets_args[@]+"${assets_args[@]}"} \
  -I "$framework" --custom-package "$app_pkg" --extra-packages "$pkgs" \
  -F "$t/resources.apk"
r="$t/generated-sources/r/${app_pkg//.//}"
sed -e 's/public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app_pkg
PROPS
