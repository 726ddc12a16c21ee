#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes into target/classes, runs Debian's aapt once to make every R class and the
# resource apk, and writes the test_config.properties that tells Robolectric where they are.
# Usage: android-res.sh <work dir, target/android> <class dir, target/classes>
set -euo pipefail
work=$1
classes=$2
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$work/aar" "$work/gen" "$work/assets" "$work/test-config"
mkdir -p "$work/aar" "$work/gen" "$work/assets" "$classes"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$work/assets/"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$work"/aars/*.aar; do
    dir="$work/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$work/assets/"
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$work/assets" \
    -I "$framework" -J "$work/gen" --extra-packages "$extra" -F "$work/resources.ap_"

mkdir -p "$work/test-config/com/android/tools"
cat > "$work/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$work/assets
android_resource_apk=$work/resources.ap_
android_custom_package=com.calveto.hp.gjstatus
EOF
