#!/bin/bash
# Makes R and the resource table with Debian's aapt, and puts the libraries' classes on the class path.
set -e
A=target/aar
# the libraries are unpacked once; again only when an AAR is newer than the last unpacking
if [ ! -f $A/.unpacked ] || [ -n "$(find $A -maxdepth 1 -name '*.aar' -newer $A/.unpacked)" ]; then
for f in $A/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done
# aapt (v1) reads neither these newer forms nor API 31 resources: rewrite them in the unpacked copies
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]+" name="android:#<attr name="android:#g; s#<dimen name="([a-z0-9_]+)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g' $A/*/res/values*/*.xml
sed -i 's#"@id/#"@+id/#g' $A/*/res/layout*/*.xml
rm -rf $A/*/res/*-v3[1-9]*
for d in $A/*/; do
  unzip -qo "${d%/}/classes.jar" -d target/classes -x "META-INF/*" || [ $? = 11 ]
done
touch $A/.unpacked
fi
S=(); P=()
for d in $A/*/; do d=${d%/}
  [ -n "$(ls "$d/res" 2>/dev/null)" ] || continue
  S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F target/resources.ap_
