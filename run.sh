#!/usr/bin/env bash
# Starts the stand-in server on port 80, then the app from its launcher activity under Robolectric
# (StartTest), printing each screen it shows. The server keeps running until this script ends.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -Djdk.net.hosts.file=stubs/hosts -cp "target/classes:$(cat target/classpath.txt)" standin.AppServer &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -q surefire:test -Dtest=StartTest "$@"
