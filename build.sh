#!/bin/sh
set -e
apt-get update; apt-get install -y ivy aapt; npm ci
C=node_modules/@capacitor/android/capacitor/src/main; rm -rf out; mkdir -p out/res
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath out/cp; P=$(cat out/cp)
aapt2 compile --dir $C/res -o out/res/c.zip
for a in $(tr : '\n' <out/cp | grep aar$); do d=out/${a##*/}; unzip -qo $a -d $d; P=$P:$d/classes.jar
 [ ! -d $d/res ] || aapt2 compile --dir $d/res -o out/res/${a##*/}.zip
 X=$X:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml); done
aapt2 link -I $(grep -o '[^:]*android-all[^:]*' out/cp) --manifest src/main/AndroidManifest.xml $(printf ' -R %s' out/res/*) --auto-add-overlay -A $C/assets -A src/main/assets --custom-package com.getcapacitor.android --extra-packages ${X#:} --java out/gen -o out/app.apk
javac -d out/cls -cp $P $(find src/*/java $C/java out/gen -name '*.java')
mkdir -p out/cls/com/android/tools; echo android_resource_apk=$PWD/out/app.apk >out/cls/com/android/tools/test_config.properties
java -cp out/cls:$P org.junit.runner.JUnitCore co.landavex.analyza.MainActivityTest
