#!/usr/bin/env python3
"""Copies a library's res/ folder so that Debian's aapt (v1) links it.

usage: sanitize-res.py SRC_RES DEST_RES FRAMEWORK_ATTRS_FILE
- <id name="x"/> becomes <item type="id" name="x"/>; <macro>s are inlined at their @macro/ uses;
- <dimen>NN%</dimen> becomes a fraction item; format= is dropped on android: attrs in styleables, and
  an attr named twice in one styleable is kept once;
- ="@id/ becomes ="@+id/ outside values; folders for API levels over 29 are skipped;
- framework attrs that framework-res.apk (API 29) lacks are dropped from styles and XML attributes, and stand
  in styleables as a local attr android_NAME (so that R.styleable fields the library's bytecode reads exist).
"""
import os, re, sys

src, dest, attrs_file = sys.argv[1:4]
known = set(open(attrs_file).read().split())
unknown_used = set()


def api_too_new(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m and int(m.group(1)) > 29


macros = {}
for folder in sorted(os.listdir(src)):
    if folder.startswith('values') and not api_too_new(folder):
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()


def unmacro(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_unknown_attr(m):
    name = m.group(1)
    if name in known:
        return m.group(0)
    return None


def styleable(m):
    body = m.group(2)
    seen = set()
    out = []
    for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', body, re.S):
        tag = a.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name.startswith('android:'):
            short = name[len('android:'):]
            if short not in known:
                unknown_used.add(short)
                tag = f'<attr name="android_{short}"/>'
                name = 'android_' + short
            else:
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
        if name in seen:
            continue
        seen.add(name)
        out.append(tag)
    return m.group(1) + '\n'.join(out) + m.group(3)


def values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:([A-Za-z_]+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def other(text):
    text = re.sub(r'="@id/', '="@+id/', text)
    text = re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


for folder in sorted(os.listdir(src)):
    if api_too_new(folder):
        continue
    for f in sorted(os.listdir(os.path.join(src, folder))):
        path = os.path.join(src, folder, f)
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        out = os.path.join(dest, folder, f)
        if not f.endswith('.xml'):
            with open(path, 'rb') as i, open(out, 'wb') as o:
                o.write(i.read())
            continue
        text = unmacro(open(path, encoding='utf-8').read())
        text = values(text) if folder.startswith('values') else other(text)
        open(out, 'w', encoding='utf-8').write(text)

for short in sorted(unknown_used):
    print(short)
