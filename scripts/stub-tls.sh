#!/bin/sh
# Makes the stub server's TLS key (target/stub-server/server.p12) with one self-signed certificate that names
# every host of stubs/server/hosts, and the trust store holding it (target/stub-server/truststore.p12).
# Password of both: changeit. Skipped while the hosts file is older than the key.
set -e
cd "$(dirname "$0")/.."
out=target/stub-server
[ "$out/truststore.p12" -nt stubs/server/hosts ] && exit 0
mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"
san=$(awk '!/^#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/server/hosts)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" \
  -ext "SAN=$san,ip:127.0.0.1" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore "$out/server.p12" -storepass changeit -rfc -file "$out/server.crt"
keytool -importcert -noprompt -alias stub -file "$out/server.crt" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit
