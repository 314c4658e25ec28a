#!/bin/sh
# Packs the manifest, the app's resources and compose ui's (from its AAR) with Debian's aapt into
# target/app.apk, each id fixed from the committed R.java files; also unpacks androidx.test:monitor's classes.
set -e
cd target
mkdir -p ids/values ui monitor
(cd ui && jar xf ../aar/ui-android.aar res)
(cd monitor && jar xf ../aar/monitor.aar classes.jar)
{
  echo '<resources>'
  awk '/static final class/ { type = $5 }
       /static int/ { sub(";", "", $6); print "  <public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }' \
    $(find ../src/main/java -name R.java)
  echo '</resources>'
} > ids/values/public.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ui/res -S ids --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk
