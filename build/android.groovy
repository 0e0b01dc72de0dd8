// Android steps of the Maven build (run by gmavenplus in generate-sources):
// 1. puts each AAR's classes.jar (and libs/*.jar) on the compile and test class paths;
// 2. links src/main/res with the AARs' resources by Debian's aapt (v1) into R.java for the app
//    and for each library package, and the resource package that Robolectric loads;
// 3. writes com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def aars = new File(out, 'aars')
def gen = new File(out, 'generated-sources/r')
def android = new File(out, 'android')
[aars, gen, android].each { it.mkdirs() }
def appPackage = project.properties['android.package']
def frameworkRes = project.properties['framework.res']

def run = { List cmd, boolean mayFail = false ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0 && !mayFail) throw new RuntimeException("${cmd[0]} failed:\n" + text)
    text
}

if (!new File('/usr/bin/aapt').exists() || !new File(frameworkRes).exists()) {
    log.info('Installing aapt and android-framework-res')
    run(['bash', '-c', 'apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res'])
}

// 1. AARs onto the class paths
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def libs = [:]          // package -> [res dir, R.txt]
def aarDeps = [:]       // groupId:artifactId -> library package
def extra = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        stamp.text = ''
    }
    def classes = new File(dir, 'classes.jar')
    a.file = classes
    a.artifactHandler = handler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}", a.version, a.scope, 'jar', null, handler)
        x.file = j
        extra << x
    }
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    aarDeps["${a.groupId}:${a.artifactId}"] = pkg
    def res = new File(dir, 'res')
    if (res.exists() || new File(dir, 'R.txt').exists()) {
        libs[pkg] = [res: res, rtxt: new File(dir, 'R.txt'), ga: "${a.groupId}:${a.artifactId}", pom: a]
    }
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.artifacts = all
}
project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addCompileSourceRoot(gen.path)

// Libraries' resources, dependents first (aapt gives the first -S precedence).
def repo = session.localRepository.basedir
def depsOf = { String ga ->
    def lib = libs.values().find { it.ga == ga }
    def a = lib.pom
    def pomFile = new File(repo, "${a.groupId.replace('.', '/')}/${a.artifactId}/${a.version}/${a.artifactId}-${a.version}.pom")
    if (!pomFile.exists()) return []
    (pomFile.text =~ /(?s)<dependency>\s*<groupId>([^<]+)<\/groupId>\s*<artifactId>([^<]+)<\/artifactId>/)
        .collect { "${it[1]}:${it[2]}".toString() }.findAll { d -> libs.values().any { it.ga == d } }
}
def order = []
def visiting = [] as Set
def visit
visit = { String ga ->
    if (order.contains(ga) || visiting.contains(ga)) return
    visiting << ga
    depsOf(ga).each { visit(it) }
    order << ga
}
libs.values()*.ga.sort().each { visit(it) }
def resOrder = order.reverse().collect { ga -> libs.values().find { it.ga == ga } }.findAll { it.res.exists() }

// 2. aapt v1 does not read some aapt2 syntax: copy the libraries' resources with rewrites that keep the meaning.
def stampRes = new File(android, 'libres.done')
def libList = resOrder*.ga.join('\n')
if (!stampRes.exists() || stampRes.text != libList) {
    new File(android, 'libres').deleteDir()
    new File(android, 'android-supplement.apk').delete()
    def macros = [:]
    resOrder.each { lib ->
        lib.res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
            }
        }
    }
    def inline = { String t ->
        for (int i = 0; i < 5 && t.contains('@macro/'); i++) {
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        }
        t
    }
    resOrder.eachWithIndex { lib, i ->
        def dest = new File(android, "libres/$i")
        lib.res.eachFileRecurse { f ->
            if (f.directory) return
            def rel = lib.res.toPath().relativize(f.toPath()).toString()
            def target = new File(dest, rel)
            target.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { target.bytes = f.bytes; return }
            def t = f.text
            if (t.contains('<macro') || t.contains('@macro/')) {
                t = inline(t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, ''))
            }
            if (f.parentFile.name.startsWith('values')) {
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                t = t.replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
                t = t.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+%p?)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            } else {
                t = t.replaceAll(/"@id\//, '"@+id/')
            }
            target.text = t
        }
        lib.copy = dest
    }
    stampRes.text = libList
} else {
    resOrder.eachWithIndex { lib, i -> lib.copy = new File(android, "libres/$i") }
}

// Framework resources newer than Debian's framework-res.apk (API 29): a link-time package "android"
// holding just those public names, with their real ids read from android-all's android.R.
def appRes = new File(base, 'src/main/res')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def supplement = new File(android, 'android-supplement.apk')
if (!supplement.exists()) {
    def known = [] as Set
    run(['aapt', 'dump', 'resources', frameworkRes]).eachLine { l ->
        def m = l =~ /spec resource 0x[0-9a-f]+ android:([a-z]+)\/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)/
        if (m && (Long.parseLong(m[0][3], 16) & 0x40000000L)) known << "${m[0][1]}/${m[0][2]}".toString()
    }
    def wanted = [] as Set
    (resOrder*.copy + [appRes]).each { dir ->
        if (!dir.exists()) return
        dir.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.text
            (t =~ /name="android:([A-Za-z0-9_]+)"/).each { wanted << "attr/${it[1]}".toString() }
            (t =~ /\?android:(?:attr\/)?([A-Za-z0-9_]+)/).each { wanted << "attr/${it[1]}".toString() }
            (t =~ /@android:([a-z]+)\/([A-Za-z0-9_.]+)/).each { wanted << "${it[1]}/${it[2]}".toString() }
            (t =~ /\sandroid:([A-Za-z0-9_]+)=/).each { wanted << "attr/${it[1]}".toString() }
        }
    }
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def values = new StringBuilder(), pub = new StringBuilder()
    (wanted - known).sort().each { w ->
        def (type, name) = w.split('/')
        def field
        try { field = loader.loadClass("android.R\$$type").getField(name.replace('.', '_')) } catch (Throwable e) { return }
        def id = String.format('0x%08x', field.getInt(null))
        pub << "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>\n"
        switch (type) {
            case 'attr': values << "  <attr name=\"$name\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"; break
            case 'color': values << "  <color name=\"$name\">#ff000000</color>\n"; break
            case 'dimen': values << "  <dimen name=\"$name\">0dp</dimen>\n"; break
            case 'style': values << "  <style name=\"$name\"/>\n"; break
            case 'string': values << "  <string name=\"$name\">$name</string>\n"; break
            default: values << "  <item type=\"$type\" name=\"$name\"/>\n"
        }
    }
    def sdir = new File(android, 'supplement')
    new File(sdir, 'res/values').mkdirs()
    new File(sdir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(sdir, 'res/values/values.xml').text = "<resources>\n$values</resources>\n"
    new File(sdir, 'res/values/public.xml').text = "<resources>\n$pub</resources>\n"
    run(['aapt', 'package', '-f', '-x', '-M', new File(sdir, 'AndroidManifest.xml'), '-S', new File(sdir, 'res'), '-F', supplement])
}

// Link the app's resources with the libraries'.
def apk = new File(android, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', frameworkRes, '-I', supplement,
           '-J', gen, '-F', apk, '--custom-package', appPackage, '--output-text-symbols', android]
if (appRes.exists()) cmd += ['-S', appRes]
resOrder.each { cmd += ['-S', it.copy] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets]
def aaptOut = run(cmd, true)
if (!apk.exists() || aaptOut =~ /(?m)ERROR|error:/) {
    apk.delete()
    throw new RuntimeException('aapt failed:\n' + aaptOut.readLines().findAll { !it.contains('Package not found for resource') }.join('\n'))
}

// R for each library package: its own symbols, with the app's final ids.
def ids = [:]
new File(android, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) ids["${m[0][2]}/${m[0][3]}".toString()] = [m[0][1], m[0][4]]
}
libs.each { pkg, lib ->
    if (pkg == appPackage || !lib.rtxt.exists()) return
    def byType = [:].withDefault { [] }
    lib.rtxt.eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m) return
        def key = "${m[0][2]}/${m[0][3]}".toString()
        if (ids[key]) byType[m[0][2]] << "    public static final ${ids[key][0]} ${m[0][3]} = ${ids[key][1]};"
    }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, lines -> sb << "  public static final class $type {\n${lines.join('\n')}\n  }\n" }
    sb << "}\n"
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString().replaceAll(/= \{ ([^}]*) \}/, '= { $1 }')
}

// 3. What Robolectric reads to find the manifest and the resources.
def cfg = new File(out, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=$appPackage\n"
