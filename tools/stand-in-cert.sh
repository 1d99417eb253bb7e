#!/bin/sh
# Makes the stand-in server's certificate (for every host in stubs/server/hosts) and the trust store the tests use.
[ target/stand-in.jks -nt stubs/server/hosts ] && exit 0
mkdir -p target
rm -f target/stand-in.jks
exec "$1/bin/keytool" -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in \
  -storepass stand-in -keypass stand-in -keystore target/stand-in.jks \
  -ext SAN=$(awk '/^[0-9]/ { printf "%sdns:%s", (n++ ? "," : ""), $2 }' stubs/server/hosts)
