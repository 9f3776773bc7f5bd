#!/usr/bin/env python3
"""Rewrite AAR res/ folders (written for aapt2 / compileSdk 31+) so that Debian's aapt v1
(Android 10) compiles them against API-29 framework-res.apk.

usage: sanitize.py FW29_LIST OUT_DIR MAXV AAR_DIR [AAR_DIR ...]
  FW29_LIST : "type name id" lines of API-29 framework resources (aapt dump resources)
  OUT_DIR   : gets OUT_DIR/<aar-name>/res and OUT_DIR/sanitize-report.txt, styleable-fixups.txt
  MAXV      : drop resource dirs qualified -vNN with NN > MAXV (e.g. 29); 0 = keep all

Rules (each one is logged to the report):
  1. <id name="x"/>                  -> <item type="id" name="x"/>     (aapt2-only shorthand)
  2. <attr name="android:x" format=..> inside <declare-styleable> -> format dropped
                                        (aapt v1: 'Attribute android:x has already been defined')
  3. <macro name="m">v</macro>        -> removed, every @macro/m replaced by v (aapt2-only)
  4. framework attrs unknown to API 29 (android:lStar, ...):
       style <item name="android:x">  -> removed
       <attr name="android:x"/> in a declare-styleable -> removed, listed in styleable-fixups.txt
       android:x="..." XML attribute   -> removed
  5. res dirs with -vNN, NN > MAXV    -> dropped
  7. <dimen name="x">30%</dimen>     -> <item type="dimen" format="fraction" name="x">30%</item>
  8. res/navigation* dirs (unknown to aapt v1: "invalid resource directory name") are moved
     to the NAV_CARRIER type (env, default xml) and @navigation/ references rewritten
  9. an attr that several libraries define with different formats ("already defined with incompatible
     format" in aapt v1, where aapt2's merge keeps one) -> the union of the formats everywhere
  6. every @id/x or @+id/x used in the library's XML files is declared in
     values/sanitize_ids.xml (aapt v1 rejects forward references such as @id/x before @+id/x)
"""
import sys, os, re, shutil
fwlist, out, maxv = sys.argv[1], sys.argv[2], int(sys.argv[3])
aars = sys.argv[4:]
fw = {}
for line in open(fwlist):
    t, n, i = line.split()
    fw.setdefault(t, set()).add(n)
fw_attrs = fw.get('attr', set())
NAV = os.environ.get('NAV_CARRIER', 'xml')
report = []
fixups = []
def log(msg): report.append(msg)

# pass 1: collect macros and attr formats from all libraries
macros, formats = {}, {}
attr_re = re.compile(r'<attr\s[^>]*?\bformat="([^"]+)"[^>]*>')
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
for a in aars:
    res = os.path.join(a, 'res')
    if not os.path.isdir(res): continue
    for d in os.listdir(res):
        if not d.startswith('values'): continue
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            t = open(p, encoding='utf-8').read()
            for m in macro_re.finditer(t):
                macros[m.group(1)] = m.group(2).strip()
            for m in attr_re.finditer(t):
                nm = re.search(r'\bname="([^"]+)"', m.group(0)).group(1)
                formats.setdefault(nm, set()).update(m.group(1).split('|'))
def union_format(m):
    nm = re.search(r'\bname="([^"]+)"', m.group(0)).group(1)
    fmt = '|'.join(sorted(formats.get(nm, ())))
    if fmt == m.group(1) or not fmt: return m.group(0)
    log(f'attr {nm}: format {m.group(1)} -> {fmt}')
    return m.group(0).replace(f'format="{m.group(1)}"', f'format="{fmt}"')
def expand_macro(v, depth=0):
    m = re.fullmatch(r'@macro/(\S+)', v)
    if m and depth < 10 and m.group(1) in macros:
        return expand_macro(macros[m.group(1)], depth + 1)
    return v
def subst_macros(text, where):
    def rep(m):
        n = m.group(1)
        if n not in macros:
            log(f'UNKNOWN MACRO {n} in {where}'); return m.group(0)
        return expand_macro(macros[n])
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', rep, text)

def fix_values(text, where):
    # rule 3: drop macro definitions
    text, n = macro_re.subn('', text)
    if n: log(f'{where}: removed {n} <macro> definitions')
    # rule 1: <id .../>
    text, n1 = re.subn(r'<id(\s[^>]*?)/>', r'<item type="id"\1/>', text)
    text, n2 = re.subn(r'<id(\s[^>]*?)>(.*?)</id>', r'<item type="id"\1>\2</item>', text, flags=re.S)
    if n1 + n2: log(f'{where}: rewrote {n1+n2} <id> tags')
    # rule 2 + 4 inside declare-styleable
    def styleable(m):
        sname, rest, body = m.group(1), m.group(2), m.group(3)
        def attr(am):
            tag = am.group(0)
            nm = re.search(r'name="android:([^"]+)"', tag)
            if not nm: return tag
            if nm.group(1) not in fw_attrs:
                fixups.append(f'{sname} {nm.group(1)}')
                log(f'{where}: styleable {sname}: removed unknown android:{nm.group(1)}')
                return ''
            if 'format=' in tag:
                log(f'{where}: styleable {sname}: dropped format on android:{nm.group(1)}')
                return re.sub(r'\s+format="[^"]*"', '', tag)
            return tag
        body = re.sub(r'<attr\s[^>]*?/>', attr, body)
        return f'<declare-styleable name="{sname}"{rest}>{body}</declare-styleable>'
    text = re.sub(r'<declare-styleable\s+name="([^"]+)"([^>]*)>(.*?)</declare-styleable>',
                  styleable, text, flags=re.S)
    text = attr_re.sub(union_format, text)   # rule 9
    # rule 7: fraction-valued dimens
    text, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    if n: log(f'{where}: rewrote {n} fraction dimens')
    # rule 4: style items for unknown framework attrs
    def item(m):
        if m.group(1) not in fw_attrs:
            log(f'{where}: removed style item android:{m.group(1)}'); return ''
        return m.group(0)
    text = re.sub(r'<item\s+name="android:([^"]+)"[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)
    return subst_macros(text, where).replace('@navigation/', f'@{NAV}/')

def fix_xml(text, where):
    def attr(m):
        if m.group(1) not in fw_attrs:
            log(f'{where}: removed attribute android:{m.group(1)}'); return ''
        return m.group(0)
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', attr, text)
    return subst_macros(text, where).replace('@navigation/', f'@{NAV}/')

os.makedirs(out, exist_ok=True)
for a in aars:
    res = os.path.join(a, 'res')
    name = os.path.basename(a.rstrip('/'))
    dst = os.path.join(out, name, 'res')
    if os.path.exists(dst): shutil.rmtree(dst)
    if not os.path.isdir(res) or not os.listdir(res): continue
    ids = set()
    for d in sorted(os.listdir(res)):
        mv = re.search(r'-v(\d+)$', d)
        if maxv and mv and int(mv.group(1)) > maxv:
            log(f'{name}: dropped res/{d}'); continue
        dd = d
        if d == 'navigation' or d.startswith('navigation-'):
            dd = NAV + d[len('navigation'):]
            log(f'{name}: res/{d} -> res/{dd}')
        os.makedirs(os.path.join(dst, dd), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            sp = os.path.join(res, d, f); dp = os.path.join(dst, dd, f)
            if os.path.exists(dp): sys.exit(f'{name}: {dp} exists twice (navigation carrier clash)')
            if f.endswith('.xml'):
                t = open(sp, encoding='utf-8').read()
                w = f'{name}/res/{d}/{f}'
                t = fix_values(t, w) if d.startswith('values') else fix_xml(t, w)
                if not d.startswith('values'):
                    ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', t))
                open(dp, 'w', encoding='utf-8').write(t)
            else:
                shutil.copyfile(sp, dp)
    for d in os.listdir(dst) if os.path.isdir(dst) else []:
        if d.startswith('values'):
            for f in os.listdir(os.path.join(dst, d)):
                ids -= set(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', open(os.path.join(dst, d, f), encoding='utf-8').read()))
                ids -= set(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', open(os.path.join(dst, d, f), encoding='utf-8').read()))
    if ids:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'sanitize_ids.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for i in sorted(ids): f.write(f'  <item type="id" name="{i}"/>\n')
            f.write('</resources>\n')
        log(f'{name}: declared {len(ids)} ids in values/sanitize_ids.xml')
open(os.path.join(out, 'sanitize-report.txt'), 'w').write('\n'.join(report) + '\n')
open(os.path.join(out, 'styleable-fixups.txt'), 'w').write('\n'.join(sorted(set(fixups))) + ('\n' if fixups else ''))
print(f'sanitized {len(aars)} aars: {len(report)} changes, {len(set(fixups))} styleable fixups, {len(macros)} macros')
