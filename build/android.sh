#!/usr/bin/env bash
# Android's part of the build, run by Maven in generate-sources:
# unpacks the support-library AARs (classes onto the class path, res/ into aapt), makes R and the
# packed resources with Debian's aapt, tells Robolectric where the app is, and writes the hosts file
# and the certificate that point the app's servers at the stand-in server in stubs/server.
set -euo pipefail
target=$1 framework=$2 ip=$3
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF)
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -A "$top/src/main/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=teldaro.awqati
PROPS

hosts=(app-server.example backend.example sports-data.example api.service-host.example img.youtube.com i.ytimg.com)
printf "$ip %s\n" "${hosts[@]}" > "$target/hosts"
if [ ! -f "$target/stub-trust.p12" ]; then
  san=$(printf 'dns:%s,' "${hosts[@]}")
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=${hosts[0]}" \
    -ext "SAN=${san%,}" -storetype PKCS12 -keystore "$target/stub-key.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore "$target/stub-key.p12" -storepass changeit -file "$target/stub.cer"
  keytool -importcert -noprompt -alias stub -file "$target/stub.cer" -storetype PKCS12 \
    -keystore "$target/stub-trust.p12" -storepass changeit
fi
