#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path, makes R and BuildConfig with Debian's aapt and
# writes the resource package and test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
manifest=src/main/AndroidManifest.xml
package=com.brimevia.mycase.androidcasedesigner
gen=target/generated-sources/r
mkdir -p target/classes target/test-classes/com/android/tools "$gen/${package//.//}"

res=(-S src/main/res)
extra=()
for aar in target/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done

aapt package -f -m --auto-add-overlay -M "$manifest" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" -F target/resources.ap_

# The version name has one source, the manifest, as Android's own build does it.
version=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$manifest")
cat > "$gen/${package//.//}/BuildConfig.java" <<EOF
package $package;

public final class BuildConfig {
    public static final String VERSION_NAME = "$version";
}
EOF

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/$manifest
android_merged_assets=$PWD/src/main/assets
android_custom_package=$package
EOF
