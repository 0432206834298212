#!/bin/sh
# Run by Maven: unpacks the AARs into the class path; aapt makes R.java and Robolectric's resources.
set -e
cd target
mkdir -p classes generated-sources/r test-classes/com/android/tools
for f in aar-files/*.aar; do
    d=aar/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        (cd "$d" && jar xf "../../$f")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd classes && jar xf "../$j" && rm -rf META-INF); fi
        done
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 19 --target-sdk-version 28 \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $(for r in aar/*/res; do echo "-S $r"; done) \
    --extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd: -)" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
