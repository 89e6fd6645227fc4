// Stand-in for the loader's generated-file checker (net.neoforged.neoforge.common.data.ExistingFileHelper): no files are checked here.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
