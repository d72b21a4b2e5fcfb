#!/usr/bin/env python3
# usage: build/excluded-why.py <log of a compile with build/exclude.txt emptied> <repo dir>
# prints the files that build/exclude.txt holds, grouped by the first class or member each one lacks (README list)
import re, sys, collections, os
log, repo = sys.argv[1], sys.argv[2]
ex = [l.strip() for l in open(os.path.join(repo, 'build/exclude.txt')) if l.strip() and not l.startswith('#')]
errs = collections.defaultdict(list)
pat = re.compile(r'^\[ERROR\] (?:file://)?\S*?target/src-included/([^:\s]+\.(?:kt|java)):\[?(\d+)[:,](\d+)\]?\s*(.*)$')
for line in open(log, errors='replace'):
    m = pat.match(line.rstrip())
    if m: errs[m.group(1)].append((int(m.group(2)), m.group(4)))
def reason(f):
    es = errs.get(f)
    if not es: return 'uses classes of other files left out'
    src = open(os.path.join(repo, 'src/main/java', f), errors='replace').read().split('\n')
    for n, msg in sorted(es):
        if 'Unresolved reference' in msg or 'cannot find symbol' in msg or 'does not exist' in msg:
            l = src[n-1] if n-1 < len(src) else ''
            if l.startswith('import '):
                return 'needs `%s`' % l[7:].split(' as ')[0].strip().rstrip(';')
    for n, msg in sorted(es):
        m = re.search(r"Unresolved reference '([^']+)'", msg)
        if m: return 'needs `%s`' % m.group(1)
    n, msg = sorted(es)[0]
    return re.sub(r"\s+", ' ', msg)[:90]
groups = collections.defaultdict(list)
for f in ex: groups[reason(f)].append(f)
for r, fs in sorted(groups.items(), key=lambda kv: (-len(kv[1]), kv[0])):
    print('- %s: %s' % (r, ', '.join('`%s`' % x for x in sorted(fs))))
