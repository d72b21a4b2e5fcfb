#!/bin/bash
# Recomputes build/exclude.txt: compiles (kapt off), puts back the files that fail, repeats until green.
# usage: build/recompute-exclusions.sh <repo dir> [all]   (all: first takes every line off the list)
# Prints REGRESSION for a failing file that the list did not hold before: mend that, never hide it.
set -u
cd "$1"
export MAVEN_OPTS=-Xmx8g
cp build/exclude.txt /tmp/exclude.before.$$
if [ "${2:-}" = all ]; then head -1 build/exclude.txt > /tmp/ex.head; cp /tmp/ex.head build/exclude.txt; fi
for i in $(seq 1 60); do
  mvn -B -o -P'!kapt' compile > /tmp/fp.$$.log 2>&1
  if grep -q 'BUILD SUCCESS' /tmp/fp.$$.log; then echo "green after $i"; break; fi
  grep -E '^\[ERROR\]' /tmp/fp.$$.log | grep -oE 'target/src-included/[^:]+\.(kt|java)' | sed 's#target/src-included/##' | sort -u > /tmp/bad.$$
  n=$(wc -l < /tmp/bad.$$)
  echo "iter $i: $n bad files"
  if [ "$n" = 0 ]; then grep ERROR /tmp/fp.$$.log | head -20; exit 1; fi
  grep -v -x -F -f <(grep -v '^#' /tmp/exclude.before.$$) /tmp/bad.$$ | sed 's/^/REGRESSION (was compiled): /'
  cat /tmp/bad.$$ >> build/exclude.txt
done
( head -1 build/exclude.txt; grep -v '^#' build/exclude.txt | sort -u ) > /tmp/ex.new.$$ && cp /tmp/ex.new.$$ build/exclude.txt
echo "excluded now: $(grep -vc '^#' build/exclude.txt) (before: $(grep -vc '^#' /tmp/exclude.before.$$))"
