#!/usr/bin/env python3
# Replaces the platform server (http://203.0.113.10:8090/api/platform/) for local runs and tests.
# A program of its own, not compiled into the app. Python 3 standard library only.
# POST /api/platform/system/basicinfo reads the headers androidVersionCode, applicationId and channel
# and answers the app's switches and ad unit ids from a data file (applicationId -> seven strings).
# Usage: python3 server.py [port] [data-file]    defaults: 18090, apps.json beside this file.
# Binds 127.0.0.1 only.
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

SUCCESS = 200  # the code the app's XApi accepts as success
HEADERS = ("androidVersionCode", "applicationId", "channel")
port = int(sys.argv[1]) if len(sys.argv) > 1 else 18090
data_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "apps.json")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if self.path.split("?")[0] != "/api/platform/system/basicinfo":
            return self.answer(404, {"code": 404, "message": "not found"})
        missing = [h for h in HEADERS if self.headers.get(h) is None]
        if missing:
            return self.answer(200, {"code": 400, "message": "missing header: " + ", ".join(missing)})
        with open(data_file, encoding="utf-8") as f:
            app = json.load(f).get(self.headers["applicationId"])
        if app is None:
            return self.answer(200, {"code": 404, "message": "unknown applicationId"})
        return self.answer(200, {"code": SUCCESS, "message": "success", "data": app})

    def answer(self, status, body):
        raw = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)


server = HTTPServer(("127.0.0.1", port), Handler)
print("platform server listening on http://127.0.0.1:%d/api/platform/ (data %s)" % (port, data_file), flush=True)
server.serve_forever()
