#!/usr/bin/env python3
"""Slims the R.java files aapt wrote: drops their comments, and gives each library package only the fields its
own R.txt lists (as the Android Gradle plugin does), which keeps javac's work small.
usage: slim-r.py GEN_DIR AAR_DIR APP_PACKAGE..."""
import glob, os, re, sys

gen, aars, app = sys.argv[1], sys.argv[2], set(sys.argv[3:])
rtxt = {}
for d in glob.glob(os.path.join(aars, '*')):
    man, txt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if os.path.isfile(man) and os.path.isfile(txt):
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        names = rtxt.setdefault(m.group(1), set())
        for line in open(txt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                names.add((parts[1], parts[2]))
for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
    text = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    keep = None if pkg in app else rtxt.get(pkg)
    out, cls, skipping = [], None, False
    for line in text.splitlines():
        if not line.strip():
            continue
        if skipping:
            skipping = not line.strip().endswith('};')
            continue
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
        f = re.match(r'\s*public static final int(\[\])? (\w+)', line)
        if f and keep is not None and (cls, f.group(2)) not in keep:
            skipping = bool(f.group(1)) and not line.strip().endswith('};')
            continue
        out.append(line)
    open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
