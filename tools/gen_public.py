#!/usr/bin/env python3
"""Pin the ids of a checked-in R.java with aapt v1.

gen  'R_JAVA [LIB_R_JAVA...]' OUT_RES_DIR RETYPE_FILE RES_DIR...
                                     writes OUT_RES_DIR/values/public.xml + ids.xml, and RETYPE_FILE
                                     (type renumbering/renaming for retype.py after aapt)
check R_JAVA GENERATED_R_JAVA        fails unless every field of the checked-in R has the same
                                     value (ints) / content (styleable int[]) in aapt's R.java

aapt v1 facts this relies on (ResourceTable.cpp, Android 10):
 * <public type=T name=N id=0x7fTTEEEE/> fixes the type id TT and entry id EEEE.
 * a type with no <public> entry is put into the first free type slot, starting at 0x01;
 * LOG_ALWAYS_FATAL_IF(ti == 0 && attr != t, "First type is not attr!") aborts unless slot
   0x01 is attr or EMPTY -> so every type present gets a pinned type id here, and 0x01 is
   never given to aapt for anything but attr. A non-attr type at 0x7f01 in the checked-in R
   (aapt2's anim) is pinned at a free type id and moved to 0x01 afterwards by retype.py.
 * ids created by @+id in layouts are not "defined" when <public> is checked
   ("Public symbol id/x declared here is not defined") -> every pinned id also goes to ids.xml.
"""
import sys, os, re
VALUE_TAGS = {'string':'string','string-array':'array','integer-array':'array','array':'array',
  'plurals':'plurals','color':'color','dimen':'dimen','bool':'bool','integer':'integer',
  'fraction':'fraction','style':'style','attr':'attr','drawable':'drawable'}

def parse_r(path):
    """-> {type: {field: int}}, {styleable: [ids]}"""
    t = open(path).read()
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S); t = re.sub(r'//[^\n]*', '', t)
    ints, arrays = {}, {}
    for cm in re.finditer(r'class\s+(\w+)\s*\{', t):
        typ = cm.group(1)
        if typ == 'R': continue
        i, depth = cm.end(), 1
        while depth:
            depth += {'{': 1, '}': -1}.get(t[i], 0); i += 1
        body = t[cm.end():i - 1]
        for m in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            ints.setdefault(typ, {})[m.group(1)] = int(m.group(2), 0)
        for m in re.finditer(r'int\s*\[\]\s*(\w+)\s*=\s*(?:new\s+int\s*\[\]\s*)?\{([^}]*)\}', body):
            arrays[m.group(1)] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
    return ints, arrays

def scan(res_dirs):
    """-> {type: set(resource names)} by reading the res folders"""
    names = {}
    add = lambda t, n: names.setdefault(t, set()).add(n)
    for rd in res_dirs:
        for d in os.listdir(rd):
            typ = d.split('-')[0]
            for f in os.listdir(os.path.join(rd, d)):
                p = os.path.join(rd, d, f)
                if typ == 'values':
                    if not f.endswith('.xml'): continue
                    x = open(p, encoding='utf-8').read()
                    x = re.sub(r'<!--.*?-->', '', x, flags=re.S)
                    for m in re.finditer(r'<([a-z-]+)\s+([^>]*?)/?>', x):
                        tag, attrs = m.group(1), m.group(2)
                        nm = re.search(r'\bname="([^"]+)"', attrs)
                        if not nm or nm.group(1).startswith('android:'): continue
                        if tag == 'item':
                            tt = re.search(r'\btype="([^"]+)"', attrs)
                            if tt: add(tt.group(1), nm.group(1))
                        elif tag in VALUE_TAGS: add(VALUE_TAGS[tag], nm.group(1))
                        elif tag in ('enum', 'flag'): add('id', nm.group(1))   # attr values are ids too
                else:
                    add(typ, f.split('.')[0])
                    if f.endswith('.xml'):
                        for i in re.findall(r'"@\+id/([A-Za-z0-9_.]+)"', open(p, encoding='utf-8', errors='replace').read()):
                            add('id', i)
    return names

NAV_CARRIERS = ['xml', 'menu', 'transition', 'interpolator', 'animator']
def carrier(rjava):
    """type that carries res/navigation (aapt v1 has no 'navigation' type)"""
    if not os.path.exists(rjava): return 'xml'
    ints, _ = parse_r(rjava)
    return next(c for c in NAV_CARRIERS if c not in ints)

def gen(rjavas, out, retype_file, res_dirs):
    ints = {}       # the checked-in R classes (the app's first; the libraries' are subsets of the same table)
    for rjava in rjavas.split():
        for typ, fields in parse_r(rjava)[0].items(): ints.setdefault(typ, {}).update(fields)
    rjava = rjavas.split()[0]
    nav = None
    if 'navigation' in ints:
        nav = carrier(rjava); ints[nav] = ints.pop('navigation')
    names = scan(res_dirs)
    type_ids = {}      # type -> its type id in the checked-in R
    for typ, fields in ints.items():
        if typ == 'styleable': continue
        tids = {(v >> 16) & 0xff for v in fields.values()}
        if len(tids) != 1: sys.exit(f'R.{typ} mixes type ids {sorted(tids)}')
        type_ids[typ] = tids.pop()
    # aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr or empty. A non-attr type that
    # the checked-in R puts at 0x01 (aapt2 puts anim there) is compiled at a free type id instead and
    # renumbered to 0x01 in the finished apk by retype.py (RETYPE_FILE lines: TYPE FROM TO [NEW_NAME]).
    used = set(type_ids.values()) | {0x01}
    free = (i for i in range(0x02, 0x100) if i not in used)
    aapt_ids, retype = dict(type_ids), []
    for typ, tid in type_ids.items():
        if tid == 0x01 and typ != 'attr':
            aapt_ids[typ] = next(free); retype.append(f'{typ} 0x{aapt_ids[typ]:02x} 0x01')
    if nav:     # the carrier type (aapt v1 has no 'navigation' type) is renamed back to 'navigation'
        retype.append(f'{nav} 0x{aapt_ids[nav]:02x} 0x{aapt_ids[nav]:02x} navigation')
    public, ids, missing = [], [], []
    def pin(typ, name, rid, note=''):
        public.append(f'  <public type="{typ}" name="{name}" id="0x{rid:08x}"/>{note}')
        if typ == 'id': ids.append(f'  <item type="id" name="{name}"/>')
    for typ, fields in ints.items():
        if typ == 'styleable': continue
        by_field = {}
        for n in names.get(typ, ()):
            by_field.setdefault(re.sub(r'[.:-]', '_', n), n)
        pinned = 0
        for fld, val in sorted(fields.items(), key=lambda kv: kv[1]):
            n = by_field.get(fld)
            if n is None: missing.append(f'R.{typ}.{fld}'); continue
            pin(typ, n, (val & 0xff00ffff) | aapt_ids[typ] << 16); pinned += 1
        if not pinned and names.get(typ):   # none of R's resources of this type exist, but libraries have some
            pin(typ, sorted(names[typ])[0], 0x7f000000 | aapt_ids[typ] << 16, '  <!-- pins type only -->')
    for typ in sorted(set(names) - set(aapt_ids)):   # types the checked-in R doesn't cover
        aapt_ids[typ] = 0x01 if typ == 'attr' and 0x01 not in aapt_ids.values() else next(free)
        pin(typ, sorted(names[typ])[0], 0x7f000000 | aapt_ids[typ] << 16, '  <!-- pins type only -->')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    hdr = '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by gen_public.py from the checked-in R.java -->\n<resources>\n'
    open(os.path.join(out, 'values', 'public.xml'), 'w').write(hdr + '\n'.join(public) + '\n</resources>\n')
    open(os.path.join(out, 'values', 'ids.xml'), 'w').write(hdr + '\n'.join(ids) + '\n</resources>\n')
    open(retype_file, 'w').write(''.join(l + '\n' for l in retype))
    print(f'public.xml: {len(public)} entries, aapt type ids ' +
          ', '.join(f'{t}=0x{i:02x}' for t, i in sorted(aapt_ids.items(), key=lambda kv: kv[1])))
    for l in retype: print(f'retype after aapt: {l}')
    if missing:
        print(f'WARNING: {len(missing)} fields of the checked-in R have no resource: {", ".join(missing[:8])}'
              + (', ...' if len(missing) > 8 else ''))

def check(rjava, generated):
    a_ints, a_arr = parse_r(rjava); b_ints, b_arr = parse_r(generated)
    if 'navigation' in a_ints and 'navigation' not in b_ints:   # R.navigation.x is <carrier>/x in the apk
        b_ints['navigation'] = b_ints.get(carrier(rjava), {})
    bad, missing = [], []
    for typ, fields in a_ints.items():
        for f, v in fields.items():
            w = b_ints.get(typ, {}).get(f)
            if w is None:
                missing.append(f'R.{typ}.{f}'); continue
            if w != v: bad.append(f"R.{typ}.{f}: checked-in 0x{v:08x}, aapt 0x{w:08x}")
    for s, arr in a_arr.items():
        if s not in b_arr: missing.append(f'R.styleable.{s}'); continue
        if b_arr.get(s) != arr: bad.append(f'R.styleable.{s}: checked-in {[hex(x) for x in arr]}, aapt {[hex(x) for x in b_arr.get(s, [])]}')
    for b in bad: print('MISMATCH', b)
    n = sum(len(f) for f in a_ints.values()) + len(a_arr)
    if missing:
        print(f'WARNING: {len(missing)} fields have no resource in the apk (kept, ids dangling): '
              + ', '.join(missing[:8]) + (', ...' if len(missing) > 8 else ''))
    print(f'checked {n} fields of {rjava}: {n - len(missing)} resolve in the apk, {len(missing)} have no resource, '
          f'{len(bad)} mismatches')
    sys.exit(1 if bad else 0)

if __name__ == '__main__':
    if sys.argv[1] == 'carrier': print(carrier(sys.argv[2]))
    elif sys.argv[1] == 'gen': gen(sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5:])
    else: check(sys.argv[2], sys.argv[3])
