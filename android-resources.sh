#!/usr/bin/env bash
# Unpacks the support library's AARs (copied to target/aars by Maven): their classes go to
# target/classes, their resources join the app's in one aapt run that writes R and the resource apk.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")"
mkdir -p target/aar target/classes target/test-libs target/generated-sources/r
res_args=()
packages=()
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    if [[ $name == androidx.test.* ]]; then
        cp "$dir/classes.jar" "target/test-libs/$name.jar"
        continue
    fi
    # support-v4's classes.jar is empty: unzip exits 11 there
    unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*' || [ $? -eq 11 ]
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework_res" --extra-packages "$extra" -J target/generated-sources/r -F target/resources.ap_
