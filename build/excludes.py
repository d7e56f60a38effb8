#!/usr/bin/env python3
"""Rewrites the compiler's exclude list in pom.xml: the first-commit sources under src/main/java
that don't compile yet. It compiles everything, drops the files javac reports errors in, and
repeats until the rest compiles (a file that fails only through another excluded file is listed
too). Run after `mvn -q -DskipTests generate-sources` and
`mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt`."""
import os, re, subprocess, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
cp = open('target/cp.txt').read().strip() + ':target/classes'
files = subprocess.run("find src/main/java stubs/java target/generated-sources/r -name '*.java'",
                       shell=True, capture_output=True, text=True).stdout.split()
excluded = set()
out = tempfile.mkdtemp()
while True:
    with open(os.path.join(out, 'srcs'), 'w') as f:
        f.write('\n'.join(x for x in files if x not in excluded))
    r = subprocess.run(['javac', '-d', out, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                        '--release', '17', '-Xmaxerrs', '100000', '-cp', cp,
                        '@' + os.path.join(out, 'srcs')], capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r'^(src/main/java/\S+\.java):\d+: error', r.stderr, re.M)}
    if r.returncode == 0 or not bad - excluded:
        break
    excluded |= bad
if r.returncode != 0:
    print(r.stderr[-5000:])
    raise SystemExit('errors outside src/main/java')
lines = ''.join('                        <exclude>%s</exclude>\n' % x[len('src/main/java/'):]
                for x in sorted(excluded))
pom = open('pom.xml').read()
pom = re.sub(r'(<!--EXCLUDES-->\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2),
             pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('excluded', len(excluded), 'of', sum(1 for x in files if x.startswith('src/')))
