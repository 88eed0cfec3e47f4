#!/usr/bin/env python3
"""Flattens deps/seed-pom.xml into the generated <dependencies> block of pom.xml.

Walks the POMs of the seed's dependencies (fetched into the local Maven repository), keeps the highest version of
each group:artifact (Gradle's rule) unless the seed forces one, honours exclusions, and writes every artifact once
with its real packaging as <type> and a *:* exclusion, so that Maven never walks transitive POMs again.
Run it after editing the seed; CI does not run it. Running it again gives the same output.
"""
import os, re, sys, urllib.request
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
CENTRAL = 'https://repo.maven.apache.org/maven2'
DROP = re.compile(r'^(com\.android\.support:(?!exifinterface).*|stax:stax|stax:stax-api|xpp3:xpp3|javax\.xml\.stream:stax-api)$')
MAP = {'com.android.support:exifinterface': '28.0.0'}
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(g, a, v):
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        url = f"{CENTRAL}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with urllib.request.urlopen(url) as r, open(path + '.tmp', 'wb') as f:
            f.write(r.read())
        os.replace(path + '.tmp', path)
    root = ET.parse(path).getroot()
    for e in root.iter():
        if e.tag.startswith(NS):
            e.tag = e.tag[len(NS):]
    return root


def text(e, name, default=None):
    c = e.find(name)
    return c.text.strip() if c is not None and c.text else default


class Model:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            cls.cache[key] = Model(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        root = fetch(g, a, v)
        parent = root.find('parent')
        self.parent = None
        self.props = {}
        if parent is not None:
            self.parent = Model.get(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
            self.props.update(self.parent.props)
        self.g, self.a, self.v = g, a, v
        self.packaging = text(root, 'packaging', 'jar')
        props = root.find('properties')
        if props is not None:
            for p in props:
                self.props[p.tag] = (p.text or '').strip()
        self.props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v,
                           'project.parent.version': self.parent.v if self.parent else v})
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = root.find('dependencyManagement/dependencies')
        if dm is not None:
            for d in dm.findall('dependency'):
                dg, da, dv = (self.sub(text(d, k, '')) for k in ('groupId', 'artifactId', 'version'))
                if text(d, 'scope') == 'import':
                    self.managed.update({k: val for k, val in Model.get(dg, da, dv).managed.items() if k not in self.managed})
                else:
                    self.managed.setdefault((dg, da), dv)
        self.deps = []
        ds = root.find('dependencies')
        for d in (ds.findall('dependency') if ds is not None else []):
            if text(d, 'scope', 'compile') not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
            dv = self.sub(text(d, 'version') or self.managed.get((dg, da), ''))
            excl = {(text(x, 'groupId'), text(x, 'artifactId')) for x in d.findall('exclusions/exclusion')}
            self.deps.append((dg, da, dv, excl))

    def sub(self, s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def parse_version(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)]


def newer(a, b):
    try:
        return parse_version(a) > parse_version(b)
    except TypeError:
        return a > b


def spec(v):
    """A version range names its lower bound (or the exact version)."""
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1) if m else v


def main():
    seed = ET.parse(os.path.join(ROOT, 'deps/seed-pom.xml')).getroot()
    for e in seed.iter():
        e.tag = e.tag[len(NS):] if e.tag.startswith(NS) else e.tag
    forced = {(text(d, 'groupId'), text(d, 'artifactId')): text(d, 'version')
              for d in seed.findall('dependencyManagement/dependencies/dependency')}
    roots = [(text(d, 'groupId'), text(d, 'artifactId'), text(d, 'version'),
              {(text(x, 'groupId'), text(x, 'artifactId')) for x in d.findall('exclusions/exclusion')})
             for d in seed.findall('dependencies/dependency')]
    best = {}
    while True:
        changed = False
        seen = set()
        queue = list(roots)
        while queue:
            g, a, v, excl = queue.pop(0)
            key = f'{g}:{a}'
            if DROP.match(key):
                continue
            v = forced.get((g, a)) or MAP.get(key) or spec(v)
            if key not in best or newer(v, best[key]):
                best[key] = v
                changed = True
            v = best[key]
            if (key, frozenset(excl)) in seen:
                continue
            seen.add((key, frozenset(excl)))
            for dg, da, dv, dex in Model.get(g, a, v).deps:
                if (dg, da) in excl or (dg, '*') in excl or ('*', '*') in excl:
                    continue
                queue.append((dg, da, dv, excl | dex))
        if not changed:
            break
    lines = []
    for key in sorted(best):
        g, a = key.split(':')
        v = best[key]
        packaging = Model.get(g, a, v).packaging
        if packaging == 'pom':
            continue
        t = 'aar' if packaging == 'aar' else 'jar'
        tt = '' if t == 'jar' else '<type>aar</type>'
        scope = '<scope>provided</scope>' if key == 'com.google.android:android' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}{scope}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = os.path.join(ROOT, 'pom.xml')
    body = open(pom).read()
    body = re.sub(r'(<!-- BEGIN GENERATED -->).*?(\n\s*<!-- END GENERATED -->)',
                  lambda m: m.group(1) + '\n' + '\n'.join(lines) + m.group(2), body, flags=re.S)
    open(pom, 'w').write(body)
    print(f'{len(lines)} artifacts, {sum("<type>aar" in l for l in lines)} of them AARs')


if __name__ == '__main__':
    main()
