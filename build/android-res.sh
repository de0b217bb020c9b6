#!/usr/bin/env bash
# Called by the Maven build (generate-sources): unpacks the AARs that Maven copied to target/aar-files,
# puts their classes into target/classes, and has Debian's aapt make R (for the app and each AAR's
# package) and the resource APK that Robolectric reads in its binary resources mode.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
for aar in target/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "target/aars/$name" ] && continue
  mkdir -p "target/aars/$name"
  unzip -qo "$aar" -d "target/aars/$name"
  for jar in "target/aars/$name"/classes.jar "target/aars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d target/aar-classes || case $? in 1|11) ;; *) exit 1 ;; esac; fi
  done
done
mkdir -p target/classes target/aar-classes
cp -rn target/aar-classes/. target/classes/
res_args=(); packages=()
for dir in target/aars/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework_res" -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
