#!/usr/bin/env bash
# Starts the app in Robolectric, its host (src/test/java/host/AppHost.java): the manifest's
# application and launcher activity, then each step given, e.g.
#   ./start.sh "wait:3000" "tap:同意" "back"
# Steps: tap:ID_NAME_OR_VISIBLE_TEXT, type:ID_NAME_OR_VISIBLE_TEXT=TEXT, drag:ID_NAME_OR_VISIBLE_TEXT:DX,DY[:PX,PY] (dp),
# press:ID_NAME_OR_VISIBLE_TEXT:X,Y (dp from its top left), back, wait:MILLIS, launch (the icon tapped again),
# widget:RECEIVER_SIMPLE_NAME (that widget placed on the home screen), notification:TEXT (the notification
# showing TEXT tapped), push:FILE (the push message of that JSON file arrives). Screens' and new notifications'
# texts are printed and their pictures saved under target/screens.
set -euo pipefail
cd "$(dirname "$0")"
steps=$(IFS=';'; echo "$*")
rm -rf target/screens
exec mvn -q test -Dtest=host.AppHost -Dsurefire.failIfNoSpecifiedTests=false \
  -Dhost.steps="$steps" -Dhost.out="$PWD/target/screens"
