#!/bin/bash
# Run by Maven (exec-maven-plugin) after the AARs are copied into target/aar and target/test-aar:
# unpacks each AAR in a folder of its own and puts its classes on the class path (target/classes, or
# target/test-classes for the tests' own; SmartRefreshLayout's jetified by build/jetify.py), makes R for the
# app and every library package with Debian's aapt, and writes the resources apk and the
# test_config.properties through which Robolectric finds the app.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
packages=()
for a in "$T"/aar/*.aar "$T"/test-aar/*.aar; do
    rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"
done
for d in "$T"/aar/*/; do
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
    if [ -d "$d/res" ]; then
        # aapt rejects <id name="x"/> (lifecycle, savedstate): write it the long way.
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values/*.xml 2>/dev/null || true
        res+=(-S "$d/res")
    fi
    # R for each library that uses resources (an empty R.txt: none).
    if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
python3 build/jetify.py "$T/classes/com/scwang"
for d in "$T"/test-aar/*/; do
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/test-classes"; fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.seldetia.slx
EOF
