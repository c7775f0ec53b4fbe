#!/usr/bin/env bash
# The example host's start: builds, serves stubs/server (the download server's files) on 127.0.0.1 and
# starts the mod in run/, pointing the download and book settings at that server. "client" starts the client side.
set -e
cd "$(dirname "$0")/.."
port=${PORT:-8765}
mvn -q -B compile
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.1; done
mkdir -p run && cd run
java -Dguffcore.downloads=http://127.0.0.1:$port/ -Dplunderrummage.books=http://127.0.0.1:$port/Plunder%20Rummage/Books/ \
	-cp ../target/classes:$(cat ../target/classpath.txt) examplehost.ExampleHost "$@"
