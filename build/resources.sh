#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into target/classes, resources
# beside them. Rewrites the library resources for Debian's aapt v1 (GUIDE.md, R1-R4), runs aapt to make R for the
# app and every library package plus target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
standin=${2:-}
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
# Fresh every build: no class of a source file that has since moved may linger in target/classes.
rm -rf "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/kotlin-classes" "$t/test-classes" "$t/merged-assets"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/merged-assets"
pkgs=()
res=()
for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  # The libraries' assets (threetenabp's time-zone rules, ...) are merged beside the app's, as Gradle merges them.
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/merged-assets/"; fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+(?=[^>]*name="android:)[^>]*?name="(android:[^"]+)"[^>]*?/>}{<attr name="$1"/>}g;
      s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%?)\s*</dimen>}{<item type="dimen" format="fraction|float" name="$1">$2</item>}g;'
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    res+=(-S "$d/res")
  fi
done
for f in "$t"/test-aars/*.aar; do
  [ -f "$t/aars/$(basename "$f")" ] && continue
  unzip -p "$f" classes.jar > "$t/test-aar.jar" && unzip -qo "$t/test-aar.jar" -d "$t/test-classes"
done
rm -rf "$t/test-aar.jar" "$t/test-classes/META-INF" "$t"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA} "$t/classes/module-info.class"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$t/merged-assets/"; fi
extra=$(IFS=:; echo "${pkgs[*]}")
# The back ends' base URLs point at the stand-in server (stubs/standin), each under its own path, at the address
# that the build passes in (pom.xml, standin.port). aapt takes the first -S that holds a name, so these come first.
rm -rf "$t/generated-res"
mkdir -p "$t/generated-res/values" "$t/classes/standin"
# The ride programme's client secret: the app holds it encrypted (OpenSSL's salted AES-256-CBC, as app.core.AesCipher
# reads it) and gets the key from the stand-in's decrypt_key. Key and secret are made up fresh for each build.
key=$(openssl rand -hex 16)
secret=$(openssl rand -hex 16 | tr -d '\n' | openssl enc -aes-256-cbc -md md5 -salt -pass "pass:$key" -a -A 2>/dev/null)
echo "decrypt_key=$key" > "$t/classes/standin/ride_program.properties"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for pair in configBaseUrl:config soldarioApiBaseUrl:soldario apiBaseUrl:soldario \
      soldarioReceiptApiBaseUrl:receipt receiptBaseUrl:receipt BASE_URL:system baseSystemUrl:system \
      businessApiBaseUrl:business expenseApiBaseUrl:expense zenmedexApiBaseUrl:zenmedex Pb:zenmedex/memadd-done MIRAIRO_BASE_URL:mirairo \
      mt_base_url:mt qrIconBaseUrl:qr-icon base_url:mt expense_url:expense help_proxy_url:help-proxy \
      mirairo_url:mirairo prize_detail_template_url:prize-detail-template server_host_url:server-host; do
    echo "    <string name=\"${pair%%:*}\" translatable=\"false\">$standin${pair#*:}/</string>"
  done
  for name in ride_program_client_secret encryptedClientSecret; do
    echo "    <string name=\"$name\" translatable=\"false\">$secret</string>"
  done
  echo '</resources>'
} > "$t/generated-res/values/standin_urls.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$t/generated-res" -S "$base/src/main/res" "${res[@]}" \
  -A "$t/merged-assets" -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/merged-assets
android_custom_package=jp.soldario.userapp
PROPS
