package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

// Forge 的替身：游戏工作目录下的配置文件夹，缺少时创建
public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        try {
            // The folder is relative to the working directory, not Forge's game directory.
            return Files.createDirectories(Path.of("config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
