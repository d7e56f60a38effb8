#!/usr/bin/env bash
# Explodes the AARs Maven copied into target/aar (main) and target/test-aar (tests) onto the class
# paths, then runs Debian's aapt over the app's res/ and every AAR's res/, generating R for the
# app, the download library and each AAR package, and target/resources.ap_ for Robolectric.
set -euo pipefail
base=$1 target=$2 framework=$3

explode() { # $1 folder of .aar files, $2 classes folder
    local aar name dir
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$target/aar-x/$name
        if [ ! -e "$dir/.done" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            touch "$dir/.done"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
        done
        echo "$dir"
    done
}

main_aars=$(explode "$target/aar" "$target/classes")
explode "$target/test-aar" "$target/test-classes" >/dev/null

res_args=(-S "$base/src/main/res")
packages=com.cyrano.downloadlibrary
for dir in $main_aars; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" "${asset_args[@]}" \
    --custom-package com.cyrano.somnambulist --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
