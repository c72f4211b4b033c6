#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and aapt
# compiles the app's resources with theirs into target/resources.ap_ and their R classes.
set -e
cd target/aar
res=""
pkgs=""
for aar in *.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d ../classes; fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
done
rm -rf ../generated-sources/r
mkdir -p ../generated-sources/r
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../../src/main/res $res \
    --extra-packages "${pkgs#:}" -J ../generated-sources/r -F ../resources.ap_
# The checked-in src/main/java/com/jalrevio/R.java is the app's R.
rm ../generated-sources/r/com/jalrevio/R.java
