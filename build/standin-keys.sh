#!/usr/bin/env bash
# Makes the stand-in server's key pair for the app's host names, a trust store holding its
# certificate, and the hosts file that points those names at this machine. Arguments: the folder
# and the loopback address the stand-in listens on.
set -euo pipefail
dir=$1
address=$2
hosts="news-portal.example newsportal.example"
rm -rf "$dir"
mkdir -p "$dir"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=news-portal.example \
    -ext SAN=dns:news-portal.example,dns:newsportal.example \
    -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.cer"
keytool -importcert -noprompt -alias standin -file "$dir/server.cer" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit
echo "$address $hosts" > "$dir/hosts"
